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
}
