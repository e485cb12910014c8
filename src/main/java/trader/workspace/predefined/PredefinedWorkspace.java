/*
 * Pairs a primary view with an optional secondary view and turns them into a named Workspace for a
 * screen setup. openWorkspace reads ScreenSetup.current(), rescales each view for its screen slot,
 * applies the display, then calls createWorkspace. createWorkspace configures the primary view on
 * first use, configures and merges any secondary view, and wraps the primary view's settings.
 * canApply, canRemove and countViews test or measure a setup slot by slot. Most branches depend on
 * the static ScreenSize.checkFlag, which each method reads afresh; the path above is the one taken
 * when it is zero.
 */
package trader.workspace.predefined;

import belvalio.WindowsSettings;

import trader.workspace.Workspace;

public class PredefinedWorkspace {
    /**
     * Each shared instance wraps one view with no secondary, and all four are built when the class
     * initializes, so every view constructor runs at that point.
     */
    public static final PredefinedWorkspace COMPACT = new PredefinedWorkspace(new CompactWorkspace());
    public static final PredefinedWorkspace HELP = new PredefinedWorkspace(new HelpWorkspace());
    public static final PredefinedWorkspace STANDARD = new PredefinedWorkspace(new StandardWorkspace());
    public static final PredefinedWorkspace QUOTE_MATRIX = new PredefinedWorkspace(new QuoteMatrixWorkspace());
    /**
     * NONE is a typed null, so every comparison with it is a reference check against null, and a
     * missing secondary view is stored as null.
     */
    public static final PredefinedView NONE = null;
    private final PredefinedView primaryView;
    private final PredefinedView secondaryView;
    /**
     * Guards the one-time primary configure call shared by openWorkspace and createWorkspace; it
     * is only ever set to true, so later opens reuse the primary view as already configured.
     */
    private boolean initialized;

    public PredefinedWorkspace(PredefinedView primaryView) {
        this(primaryView, NONE);
    }

    public PredefinedWorkspace(PredefinedView primaryView, PredefinedView secondaryView) {
        this.initialized = false;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;

        // At construction the secondary settings are only linked into the primary's; merging the
        // configured secondary settings happens later, in createWorkspace.
        if (this.secondaryView != NONE) {
            this.primaryView.getWindowsSettings().setSecondary(this.secondaryView.getWindowsSettings());
        }
    }

    /**
     * With a zero flag the primary view is configured on the first call only, while a present
     * secondary view is configured and merged into the primary settings on every call. The
     * Workspace receives the primary view's settings object after that merge.
     */
    public Workspace createWorkspace(String workspaceName) {
        int flag = ScreenSize.checkFlag;
        if (flag == 0) {
            if (!this.initialized) {
                this.primaryView.configure();
                this.initialized = true;
            }
        }

        WindowsSettings wlswindowssettings = this.primaryView.getWindowsSettings();
        if (flag == 0) {
            if (this.secondaryView != NONE) {
                this.secondaryView.configure();
                wlswindowssettings.merge(this.secondaryView.getWindowsSettings());
            }
        } else {
            this.secondaryView.configure();
            wlswindowssettings.merge(this.secondaryView.getWindowsSettings());
        }

        return new Workspace(workspaceName, wlswindowssettings);
    }

    /**
     * Goes through openWorkspace, so the current screen setup is applied before the workspace is
     * built, unlike openDefaultWorkspace, which calls createWorkspace directly.
     */
    public Workspace createDefaultWorkspace() {
        return this.openWorkspace("Default Workspace");
    }

    public Workspace openDefaultWorkspace() {
        return this.createWorkspace("Default Workspace");
    }

    /**
     * With a nonzero flag the primary view is only marked as initialized, not configured. Both
     * view steps use one ScreenSetup snapshot: each view is rescaled for its screen slot first and
     * its display applied afterwards, and then createWorkspace builds the result.
     */
    public Workspace openWorkspace(String workspaceName) {
        int flag = ScreenSize.checkFlag;
        if (flag == 0) {
            if (!this.initialized) {
                this.primaryView.configure();
                this.initialized = true;
            }
        } else {
            this.initialized = true;
        }

        ScreenSetup currentviews = ScreenSetup.current();
        this.removeViews(currentviews);
        setViews(currentviews);
        return this.createWorkspace(workspaceName);
    }

    public void setViews(ScreenSetup currentviews) {
        setView(this.primaryView, currentviews.getPrimary());
        setView(this.secondaryView, currentviews.getSecondary());
    }

    public void removeViews(ScreenSetup currentviews) {
        removeView(this.primaryView, currentviews.getPrimary());
        removeView(this.secondaryView, currentviews.getSecondary());
    }

    /**
     * Does nothing when the screen slot is ScreenSetup.NONE or, with a zero flag, when no view
     * fills the slot.
     */
    private static void setView(PredefinedView targetview, ScreenSize view) {
        if (view != ScreenSetup.NONE) {
            int flag = ScreenSize.checkFlag;
            if (flag == 0) {
                if (targetview == NONE) {
                    return;
                }
            }

            targetview.applyDisplay(view);
        }
    }

    /**
     * Has the same guards as setView but calls rescale, which QuoteMatrixWorkspace overrides to
     * resize its windows.
     */
    private static void removeView(PredefinedView targetview, ScreenSize view) {
        if (view != ScreenSetup.NONE) {
            int flag = ScreenSize.checkFlag;
            if (flag == 0) {
                if (targetview == NONE) {
                    return;
                }
            }

            targetview.rescale(view);
        }
    }

    /**
     * With a zero flag, the result is true only when both slots pass hasView, and the secondary is
     * checked only after the primary passes. For example, a single-view workspace whose view
     * supports the primary screen gives true when the screen has no secondary slot and false when
     * it has one. With a nonzero flag only the primary slot is checked.
     */
    public boolean canApply(ScreenSetup currentviews) {
        int flag = ScreenSize.checkFlag;
        boolean result = hasView(this.primaryView, currentviews.getPrimary());
        if (flag == 0) {
            if (!result) {
                return false;
            }

            result = hasView(this.secondaryView, currentviews.getSecondary());
        }

        if (flag != 0) {
            return result;
        } else if (result) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Follows the same slot-by-slot pattern as canApply, but requires only that each view's
     * presence matches its screen slot, without asking the view whether it supports the screen.
     */
    public boolean canRemove(ScreenSetup currentviews) {
        int flag = ScreenSize.checkFlag;
        boolean result = matchesEmptySlot(this.primaryView, currentviews.getPrimary());
        if (flag == 0) {
            if (!result) {
                return false;
            }

            result = matchesEmptySlot(this.secondaryView, currentviews.getSecondary());
        }

        if (flag != 0) {
            return result;
        } else if (result) {
            return true;
        } else {
            return false;
        }
    }

    // a slot matches when the view and the screen are either both present or both absent
    private static boolean matchesEmptySlot(PredefinedView targetview, ScreenSize view) {
        return (targetview == NONE) == (view == ScreenSetup.NONE);
    }

    /**
     * Adds the window counts from both slots. A slot whose screen is NONE, or, with a zero flag,
     * whose view is absent, contributes 0, so a setup with no screens counts 0.
     */
    public int countViews(ScreenSetup currentviews) {
        return countView(this.primaryView, currentviews.getPrimary()) + countView(this.secondaryView, currentviews.getSecondary());
    }

    private static int countView(PredefinedView targetview, ScreenSize view) {
        if (view != ScreenSetup.NONE) {
            int flag = ScreenSize.checkFlag;
            if (flag == 0) {
                if (targetview == NONE) {
                    return 0;
                }
            }

            return targetview.getWindowCount(view);
        } else {
            return 0;
        }
    }

    /**
     * With a zero flag, an empty screen slot with no view counts as a match, and a present screen
     * matches only a present view whose supports call accepts it. An empty screen slot never
     * matches a present view.
     */
    private static boolean hasView(PredefinedView targetview, ScreenSize view) {
        int flag = ScreenSize.checkFlag;
        return flag == 0 ? view == ScreenSetup.NONE && targetview == NONE || view != ScreenSetup.NONE && (targetview == NONE ? false : targetview.supports(view))
                : view != ScreenSetup.NONE && targetview.supports(view);
    }

    @Override
    public String toString() {
        // A missing secondary view prints as "null" through string concatenation.
        return "PredefinedWorkspace: (" + this.getClass() + ") " + "m_viewPrimary [" + this.primaryView + "] "
                + "m_viewSecondary [" + this.secondaryView + "]";
    }
}
