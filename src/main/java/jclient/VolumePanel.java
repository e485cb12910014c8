package jclient;

import javax.swing.JPanel;

/**
 * The panel that shows a contract's average volume in a spinner (none until it is built).
 */
@SuppressWarnings("serial")
class VolumePanel extends JPanel
{
  private VolumeSpinner m_volumeSpinner;

  static VolumeSpinner getVolumeSpinner(VolumePanel panel) { return panel.m_volumeSpinner; }
}
