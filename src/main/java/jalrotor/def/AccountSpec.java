package jalrotor.def;

/**
 * Names the account (by its code) whose data a view shows.
 */
public class AccountSpec {
    /** The spec of all accounts of the log-on together. */
    public static final AccountSpec ALL = new AccountSpec("All");

    /** The model that holds the positions of the account that no model holds. */
    public static final String INDEPENDENT = "Core";

    private final String account;
    private final String model;

    public AccountSpec(String account) {
        this(account, null);
    }

    /** A model of the account; a null model is the account itself. */
    public AccountSpec(String account, String model) {
        this.account = account;
        this.model = model;
    }

    public String getAccount() {
        return account;
    }


    public String toString() {
        return model == null ? account : account + "." + model;
    }

    /** Whether the account can be worked with now: it has a code and the session is connected. */
    public boolean isActive() {
        return account != null && !account.isEmpty() && jclient.ClientConfig.getInstance().isConnected();
    }


    public static AccountSpec allAccounts() { return ALL; }

    public String getAccountCode() { return account; }

    public String getAccountId() { return account; }

    public String getAccountName() { return account; }

    public String getCode() { return account; }

    public String getId() { return account; }

    /** The model of the account the spec names; null for the account itself. */
    public String getModelName() { return model; }

    public String getStrategyName() { return model; }

    public boolean hasModel() { return model != null; }

    public boolean isModel() { return model != null; }

    /** Whether the spec is the independent positions of the account (its "Core" model). */
    public boolean isIndependent() { return INDEPENDENT.equals(model); }

    /** Whether the spec is all accounts together. */
    public boolean isSummary() { return ALL.account.equals(account); }

    public boolean isConsolidated() { return isSummary(); }

    /** Whether the spec is one account (or a model of it), not a group of accounts. */
    public boolean isSingleAccount() {
        return !isSummary() && jclient.ClientConfig.getInstance().getAccountManager().getGroupManager().getGroup(account) == null;
    }

    /** Whether the spec is a lone account of a session that has no other accounts and no models. */
    public boolean isIndividual() {
        return isSingleAccount() && !hasModels() && jclient.ClientConfig.getInstance().getAccountManager().isSingleAccount();
    }

    /** Whether the account has models on the server. */
    public boolean hasModels() {
        return !isSummary() && !jclient.ClientConfig.getInstance().getAccountManager().getModelRegistry().getModels(account, false).isEmpty();
    }

    /** Whether the spec is a model that the account's manager keeps. */
    public boolean isModelManaged() { return isModel() && !isIndependent(); }

    /** Whether the spec shows several accounts, which can be grouped by account. */
    public boolean canGroupByAccount() { return !isSingleAccount(); }

    public boolean canShowAccounts() { return canGroupByAccount(); }

    /** A filter that takes models in can take the spec: an account's own or one of its models (not the summary). */
    public boolean isRecursiveCandidate() { return !isSummary() && account != null && account.length() > 0; }

    /** The spec matches a recursive filter on its own: the account itself or a model of it, not the independent one. */
    public boolean isRecursiveMatch() { return !isIndependent(); }

    /** The name the model is shown under: its description when the server gave one. */
    public static String displayNameFor(String modelName) {
        if (INDEPENDENT.equals(modelName))
            return ji18n.Language.get("INDEPENDENT_POSITIONS");
        String description = jclient.ClientConfig.getInstance().getAccountManager().getModelRegistry().getModelFor(modelName);
        return description == null || description.isEmpty() ? modelName : description;
    }

    /** Whether a value in the currency is in the account's base currency (not a per-currency value). */
    public static boolean isBaseCurrency(String currency) {
        String base = jclient.ClientConfig.getInstance().getAccountManager().getCurrency();
        return currency == null || "BASE".equals(currency) || currency.equals(base);
    }

    public boolean equals(Object o) {
        if (!(o instanceof AccountSpec))
            return false;
        AccountSpec s = (AccountSpec) o;
        return java.util.Objects.equals(account, s.account) && java.util.Objects.equals(model, s.model);
    }

    public int hashCode() { return java.util.Objects.hash(account, model); }


    /** Whether the account trades in a demo session. */
    public static boolean isDemo(jclient.Account account) {
        return jclient.ClientConfig.getInstance().isDemoMode();
    }

    /** Whether the summaries hide the accounts of the type: the user hid the type in the account settings. */
    public static boolean isHiddenType(String type) { return type != null && jclient.ClientConfig.getInstance().getAccountSettings().isHidden(type); }
}
