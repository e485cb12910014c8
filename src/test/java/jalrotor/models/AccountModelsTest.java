package jalrotor.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import jalrotor.AccountAdapter;
import jalrotor.AccountEntry;
import jalrotor.def.AccountSpec;

import jfix.FixCashTransferRequest;
import jfix.FixCashTransferResponse;

import twslaunch.Program;

/**
 * The models of an account (the stand-in's GROWTH with 20,000 cash) come from the server; a model
 * is created (ModelCreator, which waits until the server has it) and deleted; cash moves between
 * models, and more than a model holds is refused; the account listeners see each change.
 */
public class AccountModelsTest extends Program.Connected
{
  @Test
  public void modelsAreRequestedCreatedFundedAndDeleted() throws Exception {
    List<AccountEntry> seen = new CopyOnWriteArrayList<AccountEntry>();
    m_config.getAccountManager().addAccountListener(new AccountAdapter() {
      public void onModelUpdate(AccountEntry entry, boolean complete) { seen.add(entry); }
    });
    AccountModelManager models = m_config.getAccountSession().getModelManager();
    AtomicReference<List> loaded = new AtomicReference<List>();
    models.loadModels("DU100001", false, (account, names) -> loaded.set(names));
    Program.waitFor(() -> loaded.get() != null);
    assertEquals(Arrays.asList("GROWTH"), loaded.get());

    // created: the task ends once the server has the model
    List<String> names = new ArrayList<String>(Arrays.asList("VALUE"));
    AtomicReference<Boolean> done = new AtomicReference<Boolean>(false);
    ModelCreator.createModelsAsync(Program.mainFrame(), new AccountSpec("DU100001"), names, () -> done.set(true));
    Program.waitFor(() -> done.get());
    assertTrue(models.getModels("DU100001", false).contains("VALUE"));
    assertTrue(names.isEmpty());
    Program.waitFor(() -> seen.stream().anyMatch(e -> "Models".equals(e.getTag()) && "DU100001".equals(e.getKey().getAccount())));

    // 5,000 of GROWTH's cash to VALUE: the answer, then VALUE's new cash
    AtomicReference<FixCashTransferResponse> answer = new AtomicReference<FixCashTransferResponse>();
    assertTrue(models.requestCashTransfer(new FixCashTransferRequest("DU100001", "GROWTH", "VALUE", 5000), r -> answer.set(r)));
    Program.waitFor(() -> answer.get() != null);
    assertNull(answer.get().getErrorText());
    Program.waitFor(() -> seen.stream().anyMatch(e -> "VALUE".equals(e.getKey().getModel()) && "TotalCashValue".equals(e.getTag())
        && e.getDoubleValue() == 5000));

    // more than VALUE holds is refused
    answer.set(null);
    models.requestCashTransfer(new FixCashTransferRequest("DU100001", "VALUE", "GROWTH", 6000), r -> answer.set(r));
    Program.waitFor(() -> answer.get() != null);
    assertTrue(answer.get().isError());

    // deleted
    models.deleteModel("VALUE");
    Program.waitFor(() -> !models.getModels("DU100001", false).contains("VALUE"));
  }
}
