package veldaren.plaf;

import javax.swing.plaf.basic.BasicLabelUI;

/**
 * The program's label delegate; renderers extend it to place their icon (layoutCL).
 */
public class JtsLabelUI extends BasicLabelUI
{
}
