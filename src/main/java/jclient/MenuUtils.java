/*
 * Static helpers for Swing menus: setting an item's visibility, splitting a string at a character,
 * and tidying separators. Both separator routines walk the components from last to first and carry
 * a flag that says whether the next visible separator going upward should be hidden. A separator
 * is hidden when it sits at the bottom, follows another separator, or ends up at the top. The
 * popup variant first shows hidden separators again and recurses into JMenu children, which the
 * JMenu variant does not.
 */
package jclient;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import trader.action.CloseAction;

public final class MenuUtils {
   public static void setMenuItemVisible(JMenuItem item, boolean visible) {
      // An item whose action is a CloseAction has its visibility set through the action's
      // setItemVisible, not on the item itself.
      if (!(item.getAction() instanceof CloseAction)) {
         item.setVisible(visible);
      } else {
         ((CloseAction) item.getAction()).setItemVisible(visible);
      }

   }

   // Splits the text at the first occurrence of the separator into the pair; false if it is absent.
   public static boolean splitAtChar(String text, StringPair pair, char separator) {
      int index = text.indexOf(separator);
      int result = index;
      if (ClientConfig.branchFlag == 0) {
         if (result == -1) {
            return false;
         }

         // Only the first separator splits, so "a=b=c" with '=' gives "a" and "b=c".
         pair.first = text.substring(0, index);
         pair.second = text.substring(index + 1);
         result = 1;
      }

      // When branchFlag is 0 a split sets result to 1, so this returns true.
      return (result & 1) != 0;
   }

   // Hides leading, trailing and repeated separators among the visible menu items.
   public static void hideTrailingSeparators(JMenu menu) {
      int flag = ClientConfig.branchFlag;
      // Starting true hides a separator that is the bottom visible component.
      boolean hideNext = true;
      Component last = null;
      int index = menu.getMenuComponentCount() - 1;

      boolean visible;
      while (true) {
         if (index >= 0) {
            Component item = menu.getMenuComponent(index);
            if (flag == 0) {
               // Invisible components are skipped and leave hideNext as it is, so separators
               // hidden on an earlier pass stay hidden.
               visible = item.isVisible();
               if (flag != 0) {
                  break;
               }

               if (visible) {
                  boolean separator = item instanceof JSeparator;
                  boolean next = separator;
                  if (flag == 0) {
                     if (next) {
                        next = hideNext;
                        if (flag == 0) {
                           if (next) {
                              // A visible separator whose lower neighbour is a separator, or that
                              // has nothing visible below it, is hidden. Example, top to bottom
                              // [Sep, A, Sep, Sep, B, Sep]: the bottom Sep and the second of the
                              // adjacent pair are hidden here.
                              item.setVisible(false);
                           }

                           last = item;
                           next = separator;
                        }
                     } else {
                        last = item;
                        next = separator;
                     }
                  }

                  // True after a separator and false after any other visible item.
                  hideNext = next;
               }

               --index;
            }

            if (flag == 0) {
               continue;
            }
         }

         visible = hideNext;
         break;
      }

      // hideNext is still true only when the topmost visible item seen was a separator. That item
      // is the last one recorded, so the leading Sep in the example is hidden, leaving A, Sep, B.
      if (visible) {
         Component toHide = last;
         if (flag == 0) {
            if (toHide == null) {
               return;
            }

            toHide = last;
         }

         toHide.setVisible(false);
      }

   }

   // Shows hidden separators again, then hides leading, trailing and repeated ones, also in submenus.
   public static void hideTrailingPopupSeparators(JPopupMenu menu) {
      int flag = ClientConfig.branchFlag;
      boolean hideNext = true;
      Component last = null;
      int index = menu.getComponentCount() - 1;

      boolean state;
      while (true) {
         if (index >= 0) {
            Component item = menu.getComponent(index);
            boolean separator = item instanceof JSeparator;
            boolean visible = item.isVisible();
            state = visible;
            if (flag != 0) {
               break;
            }

            if (flag == 0) {
               // Every hidden separator is made visible again before the check, so a rerun after
               // items change visibility starts again from all separators.
               if (!state) {
                  state = separator;
                  if (flag == 0) {
                     if (state) {
                        item.setVisible(true);
                        visible = true;
                     }

                     state = visible;
                  }
               } else {
                  state = visible;
               }
            }

            submenu: {
               Component child;
               if (flag == 0) {
                  if (state) {
                     boolean next = separator;
                     if (flag == 0) {
                        if (next) {
                           next = hideNext;
                           if (flag == 0) {
                              if (next) {
                                 // Same rule as hideTrailingSeparators: a separator is hidden at
                                 // the bottom or after another separator.
                                 item.setVisible(false);
                              }

                              last = item;
                              next = separator;
                           }
                        } else {
                           last = item;
                           next = separator;
                        }
                     }

                     hideNext = next;
                  }

                  child = item;
                  if (flag != 0) {
                     hideTrailingPopupSeparators(((JMenu) child).getPopupMenu());
                     break submenu;
                  }

                  // This is tested whether or not the item is visible, so hidden submenus are
                  // tidied too.
                  state = child instanceof JMenu;
               }

               if (state) {
                  child = item;
                  // Each JMenu's popup is tidied on its own, with a fresh hideNext and last.
                  hideTrailingPopupSeparators(((JMenu) child).getPopupMenu());
               }
            }

            --index;
            if (flag == 0) {
               continue;
            }
         }

         state = hideNext;
         break;
      }

      if (state) {
         Component toHide = last;
         if (flag == 0) {
            if (toHide == null) {
               return;
            }

            toHide = last;
         }

         toHide.setVisible(false);
      }

   }
}
