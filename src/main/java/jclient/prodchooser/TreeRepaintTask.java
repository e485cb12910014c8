/*
 * Repaints the dialog's product tree when run, so its checkboxes match ticks changed from the
 * list.
 */
package jclient.prodchooser;

class TreeRepaintTask implements Runnable {
	final ProductChooserDialog owner;

	TreeRepaintTask(ProductChooserDialog owner) {
		this.owner = owner;
	}

	public void run() {
		ProductChooserDialog.getProductTree(owner).repaint();
	}
}
