package jcolumn;

/**
 * An order column whose cells are buttons: a click acts on the row's order (onClick).
 */
public class ButtonOrderColumn extends NonEditableOrderColumn
{
  protected ButtonOrderColumn(int id, int category) {
    super(id, category);
  }
}
