package jclient;

import javax.swing.JPanel;

/**
 * The panel that shows a contract's average volume in a spinner (none until it is built).
 */
@SuppressWarnings("serial")
class VolumePanel extends JPanel
{
  private VolumeSpinner m_volumeSpinner;

  /** Builds the spinner and shows the average volume in it (later, on the event thread). */
  void showAverageVolume(double aveVolume)
  {
    if (m_volumeSpinner == null) {
      m_volumeSpinner = new VolumeSpinner();
      add(m_volumeSpinner.getSpinner());
    }
    jutils.StringUtils.invokeLater(new SetValueTask(this, aveVolume));
  }

  static VolumeSpinner getVolumeSpinner(VolumePanel panel) { return panel.m_volumeSpinner; }
}
