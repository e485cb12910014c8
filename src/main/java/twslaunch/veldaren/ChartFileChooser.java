package twslaunch.veldaren;

import javax.swing.JFileChooser;

/**
 * The file chooser of chart files, starting in the given folder.
 */
public class ChartFileChooser extends JFileChooser {
	public ChartFileChooser(String directory) {
		super(directory);
		setAcceptAllFileFilterUsed(true);
	}
}
