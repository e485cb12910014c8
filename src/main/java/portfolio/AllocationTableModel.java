/*
 * Computes an allocation table for a fixed number of contracts, each of eight rows holding one
 * value per contract plus a total in its final slot. Callers fill the model and account amounts
 * with setRow, call recalculate, then read getInvestValue or print the table with toString.
 * recalculate derives the rows in index order, so the order of the row constants is the order of
 * computation.
 */
package portfolio;

class AllocationTableModel {
    public AllocationTableModel(int numConid) {
        values = new double[NUM_ROWS][];
        count = numConid;
        for (int i = 0; i < NUM_ROWS; ++i) {
            values[i] = new double[numConid + 1];
            if (PortfolioController.mode != 0) 
                break;
        }
        labels = new Object[numConid + 1];
        labels[numConid] = "Total";
    }

    /**
     * idx must be below the contract count; only the two input rows change here, and the derived
     * rows stay stale until recalculate runs.
     */
    public void setRow(int idx, Object key, double modelValue, double accountValue) {
        labels[idx] = key;
        values[MODEL_AMOUNT][idx] = modelValue;
        values[ACCOUNT_AMOUNT][idx] = accountValue;
    }

    /**
     * Example with model amounts 60 and 40, account amounts 50 and 30 and modelScale 20: model pct
     * 0.6 and 0.4, desired amounts 0.6 × (80 + 20) = 60 and 40, desired invest 10 and 10, plan 10
     * and 10, and invest value 10 and 10 since 20 / 20 = 1.
     */
    public void recalculate(double modelScale) {
        for (int row = 0; row < NUM_ROWS; ++row) {
            switch (row) {
                case MODEL_PCT:
                    sumRow(MODEL_AMOUNT);
                    divide(MODEL_PCT, MODEL_AMOUNT);
                    break;
                case ACCOUNT_PCT:
                    sumRow(ACCOUNT_AMOUNT);
                    divide(ACCOUNT_PCT, ACCOUNT_AMOUNT);
                    break;
                // getModelPct returns any row's total, here the account total, so each contract's
                // target is its model share of current holdings plus modelScale.
                case DESIRED_AMOUNT:
                    scale(DESIRED_AMOUNT, MODEL_PCT, getModelPct(ACCOUNT_AMOUNT) + modelScale);
                    break;
                // Its total equals modelScale whenever the model percentages sum to 1, since the
                // desired amounts then total the account total plus modelScale.
                case DESIRED_INVEST:
                    subtract(DESIRED_INVEST, DESIRED_AMOUNT, ACCOUNT_AMOUNT);
                    break;
                case INVEST_PLAN:
                    fillInvestPlan(modelScale);
                    break;
                case INVEST_VALUE:
                    // When the plan total and modelScale share a sign, the plan is rescaled to sum
                    // exactly to modelScale, e.g. plan 10 and 0 with modelScale 20 gives 20 and 0.
                    if(getModelPct(INVEST_PLAN)*modelScale > 0)
                        scale(INVEST_VALUE, INVEST_PLAN, modelScale/getModelPct(INVEST_PLAN));
                    else{
                        // Otherwise the plan is copied and the gap, modelScale minus the plan
                        // total, is added to the last contract; this needs at least one contract,
                        // because count - 1 indexes it.
                        System.arraycopy(values[INVEST_PLAN], 0, values[INVEST_VALUE], 0, count);
                        values[INVEST_VALUE][count - 1] += modelScale - getModelPct(INVEST_PLAN);
                    }
                    break;
            }
            // Rows 0 and 2 have no case above, so this is where their totals are set.
            sumRow(row);
            if (PortfolioController.mode != 0)
                break;
        }
    }

    public double getModelPct(int row) {
        return values[row][count];
    }

    public double getInvestValue(int idx) {
        return values[INVEST_VALUE][idx];
    }

    public Object getRowLabel(int idx) {
        return labels[idx];
    }

    /**
     * Adds the contract slots into the total slot; every step that reads a total relies on this
     * having run after the row last changed.
     */
    private void sumRow(int row) {
        double[] v = values[row];
        double sum = 0;
        for (int i = 0; PortfolioController.mode != 0 || i < count; ++i) {
            sum += v[i];
            if (PortfolioController.mode != 0) 
                break;
        }
        v[count] = sum;
    }

    /**
     * Copies a desired investment into the plan only when its sign agrees with scale times the
     * desired amount, zero included; a slot that fails keeps its old value, which is 0 on a new
     * model. With scale 20, desired amounts 60 and 40 and desired invest 10 and -5, only 10 is
     * copied.
     */
    private void fillInvestPlan(double scale) {
        double[] res = values[INVEST_PLAN];
        double[] v = values[DESIRED_INVEST];
        double[] pc = values[DESIRED_AMOUNT];
        for (int i = 0; PortfolioController.mode != 0 || i < count; ++i) {
            if (v[i] * pc[i] * scale >= 0)
                res[i] = v[i];
            if (PortfolioController.mode != 0)
                break;
        }
        sumRow(INVEST_PLAN);
    }

    private void subtract(int dest, int source1, int source2) {
        double[] res = values[dest];
        double[] v1 = values[source1];
        double[] v2 = values[source2];
        for (int i = 0; PortfolioController.mode != 0 || i < count; ++i) {
            res[i] = v1[i] - v2[i];
            if (PortfolioController.mode != 0)
                break;
        }
        sumRow(dest);
    }

    private void divide(int dest, int source) {
        double[] res = values[dest];
        double[] res1 = values[source];
        // A zero source total gives NaN or infinite percentages under double division rather than
        // an exception.
        double sum = res1[count];

        for (int i = 0; PortfolioController.mode != 0 || i < count; ++i) {
            res[i] = res1[i] / sum;
            if (PortfolioController.mode != 0)
                break;
        }
        sumRow(dest);
    }

    private void scale(int dest, int source, double scale) {
        double[] res = values[dest];
        double[] res1 = values[source];
        for (int i = 0; PortfolioController.mode != 0 || i < count; ++i) {
            res[i] = res1[i] * scale;
            if (PortfolioController.mode != 0)
                break;
        }
        sumRow(dest);
    }

    /**
     * Prints the header, a line per contract and the Total line read from index count.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder(128 * (count + 2));
        builder.append(HEADER).append('\n');
        for (int i = 0; PortfolioController.mode != 0 || i < count; ++i) {
            formatRow(builder, i).append('\n');
            if (PortfolioController.mode != 0)
                break;
        }
        formatRow(builder, count).append('\n');
        return builder.toString();
    }

    /**
     * Percentage rows hold fractions and are shown times 100, so 0.6 prints as 60.00%.
     */
    private StringBuilder formatRow(StringBuilder builder, int idx) {
        builder.append(String.format("%12.12s", labels[idx]));
        builder.append(String.format(" %12.2f", values[MODEL_AMOUNT][idx]));
        builder.append(String.format(" %9.2f%%", values[MODEL_PCT][idx] * 100));
        builder.append(String.format(" %12.2f", values[ACCOUNT_AMOUNT][idx]));
        builder.append(String.format(" %9.2f%%", values[ACCOUNT_PCT][idx] * 100));
        builder.append(String.format(" %12.2f", values[DESIRED_AMOUNT][idx]));
        builder.append(String.format(" %12.2f", values[DESIRED_INVEST][idx]));
        builder.append(String.format(" %12.2f", values[INVEST_PLAN][idx]));
        builder.append(String.format(" %12.2f", values[INVEST_VALUE][idx]));
        return builder;
    }

    private static String buildHeader() {
        StringBuilder builder = new StringBuilder(128);
        builder.append(String.format("%12.12s", "Conid"));
        builder.append(String.format(" %12.12s", "ModelAmt"));
        builder.append(String.format(" %10.10s", "ModelPct"));
        builder.append(String.format(" %12.12s", "AcctAmt"));
        builder.append(String.format(" %10.10s", "AcctPct"));
        builder.append(String.format(" %12.12s", "DesiredAmt"));
        builder.append(String.format(" %12.12s", "DesiredInv"));
        builder.append(String.format(" %12.12s", "InvestPlan"));
        builder.append(String.format(" %12.12s", "InvestValue"));
        return builder.toString();
    }

    /**
     * Contract count, which is also the index of each row's total slot.
     */
    private final int count;
    private final double[][] values;
    private Object[] labels;

    private static final String HEADER = buildHeader();
    /**
     * Rows 0 and 2 are the inputs written by setRow and are readable in the package; the others
     * are derived by recalculate, and NUM_ROWS is the row count.
     */
    static final int MODEL_AMOUNT =  0;
    private static final int MODEL_PCT =  1;
    static final int ACCOUNT_AMOUNT =  2;
    private static final int ACCOUNT_PCT =  3;
    private static final int DESIRED_AMOUNT =  4;
    private static final int DESIRED_INVEST =  5;
    private static final int INVEST_PLAN =  6;
    private static final int INVEST_VALUE =  7;
    private static final int NUM_ROWS =  8;
}
