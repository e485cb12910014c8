package jclient;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * The average-volume entry of the volume panel: a whole-number spinner.
 */
class VolumeSpinner
{
  private final JSpinner m_spinner = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 100));

  JSpinner getSpinner() { return m_spinner; }
}
