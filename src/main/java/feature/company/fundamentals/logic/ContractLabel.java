package feature.company.fundamentals.logic;

import javax.swing.JLabel;

/**
 * A label of a contract's description that cuts text it has no room for, ending it with an
 * ellipsis.
 */
public class ContractLabel extends JLabel
{
  private static final String ELLIPSIS = "...";

  public ContractLabel()
  {
    setUI(new TruncatingLabelUI(null));
  }

  public void updateUI()
  {
    setUI(new TruncatingLabelUI(null));
  }

  static String getEllipsis() { return ELLIPSIS; }
}
