package jfa;

import jclient.ClientConfig;
import jclient.OrderT;

import jfa.groups.Group;

/**
 * Allocation of an advisor's orders to account groups: a group order is split evenly over the
 * group's accounts, in whole units.
 */
public final class FAController
{
  private FAController() {}

  private static Group groupOf(OrderT order)
  {
    return ClientConfig.getInstance().getAccountManager().getGroupManager().getGroup(order.getAllocation().getGroup());
  }

  /** Whether the order is allocated to a group of the session. */
  public static boolean isManaged(OrderT order)
  {
    Group group = groupOf(order);
    return group != null && !group.getAccountNames().isEmpty();
  }

  /** The size the group's accounts get in all: what an even split leaves of the order's size. */
  public static int getAllocatedSize(OrderT order)
  {
    int accounts = isManaged(order) ? groupOf(order).getAccountNames().size() : 1;
    return order.getQuantity() / accounts * accounts;
  }
}
