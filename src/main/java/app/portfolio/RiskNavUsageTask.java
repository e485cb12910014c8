/*
 * Runnable that records one RiskNav feature use with the shared usage statistics service.
 */
package app.portfolio;

class RiskNavUsageTask implements Runnable {
    final RiskNavPanel owner;

    @Override
    public void run() {
        ServiceLocator.instance().usageStatistics().record(IAUsageStatistics.IaFeature.RiskNav);
    }

    RiskNavUsageTask(RiskNavPanel owner) {
        this.owner = owner;
    }
}
