package jtable.basic;

import java.util.ArrayList;

import jclient.RowEntry;

/**
 * The rows of a page, top to bottom.
 */
public class RowList extends ArrayList<RowEntry>
{
}
