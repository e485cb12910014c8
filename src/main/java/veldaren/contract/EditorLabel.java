/*
 * Makes the contract editor refresh its layout each time, just before the label paints itself.
 */
package veldaren.contract;

import java.awt.Graphics;

import javax.swing.JLabel;

@SuppressWarnings("serial")
class EditorLabel extends JLabel {

	final ContractEditorComponent editor;

	EditorLabel(ContractEditorComponent editor) {
		this.editor = editor;
	}
	
	@Override
	public void paintComponent(Graphics g) {
		ContractEditorComponent.refreshLayout(editor);
		super.paintComponent(g);
	}
	
}
