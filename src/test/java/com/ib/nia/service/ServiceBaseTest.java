package com.ib.nia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.org.apache.xerces.internal.impl.xpath.regex.ParseException;
import java.util.Arrays;

import org.junit.Test;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Service keys: "id@TYPE@contracts" parsed back into the service of that type and id; a key that
 * is not one gives a ParseException.
 */
public class ServiceBaseTest
{
  @Test
  public void aKeyIsParsedIntoItsServiceAndABadKeyIsRefused() throws Exception {
    ServiceBase vol = ServiceBase.parse("7@IMPLIED_VOL@5001");
    assertTrue(vol instanceof ImpliedVolService);
    assertEquals(Integer.valueOf(7), vol.getId());
    assertEquals(new ContractID(5001), ((ImpliedVolService) vol).getContract());

    // a service's own key comes back as an equal service with the same parts
    TableAware agg = new TableAware(Arrays.asList(new ContractID(5001), new ContractID(5002)));
    ServiceBase parsed = ServiceBase.parse(agg.toKey());
    assertEquals(agg, parsed);
    assertEquals(agg.getContracts(), ((TableAware) parsed).getContracts());

    // a calculator has a block only when its key says so
    assertNull(((CalculatorService) ServiceBase.parse(new CalculatorService(new ContractID(5001)).toKey())).getBlock());
    assertNotNull(((CalculatorService) ServiceBase.parse(new CalculatorService(new ContractID(5001), "inputs").toKey())).getBlock());

    // a type without a service gives none
    assertNull(ServiceBase.parse("3@BASKET_PRICE"));

    for (String bad : new String[] { "x@IMPLIED_VOL@5001", "7@NO_SUCH_TYPE@5001", "7@IMPLIED_VOL" }) {
      try {
        ServiceBase.parse(bad);
        fail(bad);
      } catch (ParseException e) {
        assertEquals(bad, e.getMessage());
      }
    }
  }
}
