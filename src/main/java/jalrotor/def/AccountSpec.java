package jalrotor.def;

/**
 * Names the account (by its code) whose data a view shows.
 */
public class AccountSpec {
    private final String account;

    public AccountSpec(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }


    public String toString() {
        return account;
    }

    /** Whether the account can be worked with now: it has a code and the session is connected. */
    public boolean isActive() {
        return account != null && !account.isEmpty() && jclient.ClientConfig.getInstance().isConnected();
    }
}
