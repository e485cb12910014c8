package jclient.selectmenu;

/**
 * Where a contract menu is shown; it names the lookups made for it.
 */
public enum ContractMenuFlavour
{
  QUOTE_DETAILS, TIME_AND_SALES, COMPANY_SELECTOR_FOR_NEWS
}
