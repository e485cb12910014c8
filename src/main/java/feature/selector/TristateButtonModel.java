package feature.selector;

import javax.swing.ButtonModel;
import javax.swing.JToggleButton;

import feature.selector.TristateCheckBox.State;

/**
 * The model of a three-state check box: selected, not selected, or partly selected (drawn armed and
 * pressed). Moving to the next state switches the feature it was made for, when there is one.
 */
public class TristateButtonModel extends JToggleButton.ToggleButtonModel
{
  private final TristateFeatureCheckBox m_box;
  private final Feature m_feature;
  private State m_state = State.NOT_SELECTED;

  public TristateButtonModel(TristateFeatureCheckBox box, ButtonModel previous, Feature feature)
  {
    m_box = box;
    m_feature = feature;
    setGroup(previous.getGroup());
    setMnemonic(previous.getMnemonic());
    setEnabled(previous.isEnabled());
  }

  public State getState() { return m_state; }

  static void setState(TristateButtonModel model, State state)
  {
    model.m_state = state;
    model.setSelected(state == State.SELECTED);
    model.setArmed(state == State.PARTIAL);
    model.setPressed(state == State.PARTIAL);
  }

  /** Not selected and partly selected become selected; selected becomes not selected. */
  static void nextState(TristateButtonModel model)
  {
    if (!model.isEnabled())
      return;
    State next = model.m_state == State.SELECTED ? State.NOT_SELECTED : State.SELECTED;
    setState(model, next);
    if (model.m_feature != null)
      jclient.ClientConfig.getInstance().getFeatureManager().setFeatures(java.util.Collections.singletonList(model.m_feature), next == State.SELECTED, false);
    model.m_box.repaint();
  }

  // a partly selected box keeps its look when the mouse leaves it
  public void setArmed(boolean armed)
  {
    super.setArmed(m_state == State.PARTIAL || armed);
  }

  public void setPressed(boolean pressed)
  {
    super.setPressed(m_state == State.PARTIAL || pressed);
  }
}
