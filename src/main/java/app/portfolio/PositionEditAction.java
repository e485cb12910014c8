/*
 * Position action whose edit calls PortfolioServices to edit the target portfolio and group with
 * the stored start coordinates, then marks the frame's position as edited. applyEdit ignores the
 * primary portfolio and group it is given; those go to the base class through the constructor.
 */
package app.portfolio;

import calvarel.risknav.PortfolioAnalysisFrameIf;

class PositionEditAction extends BasePositionAction {
    final PortfolioWindow owner;
    final Portfolio target;
    final PositionGroup targetGroup;
    final float startX;
    final float startY;
    final PortfolioAnalysisFrameIf frame;

    @Override
    protected void applyEdit(Portfolio primary, PositionGroup primaryGroup) {
        PortfolioServices.getInstance().editPosition(this.target, this.targetGroup, this.startX, this.startY);
        this.frame.markPositionEdited();
    }

    PositionEditAction(PortfolioWindow owner, Portfolio primary, PositionGroup primaryGroup,
                       Portfolio target, PositionGroup targetGroup,
                       float startX, float startY,
                       PortfolioAnalysisFrameIf frame) {
        super(owner, primary, primaryGroup);
        this.owner = owner;
        this.target = target;
        this.targetGroup = targetGroup;
        this.startX = startX;
        this.startY = startY;
        this.frame = frame;
    }
}
