package veldaren.contract;

/**
 * Modes of the contract combo box: showing the contract, typing a new one, under the mouse, and
 * with the drop-down open.
 */
public enum ContractEditorMode {
    VIEW,
    EDIT,
    MOUSE_OVER,
    POPUP_VISIBLE
}
