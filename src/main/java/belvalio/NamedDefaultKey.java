/*
 * Refers to an order default through a "category;name" string key and resolves it lazily to the
 * OrderDefault held by the client's order default set. The resolved object is transient, so only
 * the key is serialized; getOrderDefault looks it up again on the next call after deserialization
 * or after clearOrderDefault. matchesDefault, toString and matchesContract all go through
 * getOrderDefault.
 */
package belvalio;

import feature.namedef.NamedDefaults;

import jclient.ClientConfig;
import jclient.Record;

import jfix.Tokenizer;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

public class NamedDefaultKey implements DontObfuscate {
    private static final String SEP = ";";
    private transient OrderDefault m_orderDefault;
    private String m_defaultKey;

    private static ClientConfig getClientControl() {
        return ClientConfig.instance();
    }

    private static OrderDefaultLink findDefaultLink() {
        OrderDefaultSet ods = getClientControl().getOrderDefaultSet();
        if (!Settings.s_bypassChecks) {
            if (ods == null) {
                return null;
            }
            ods = getClientControl().getOrderDefaultSet();
        }
        return ods.getLink();
    }
    
    private NamedDefaultKey() { 
        //nothing
    }

    public NamedDefaultKey(String defaultKey) {
        m_defaultKey = defaultKey;
    }

    /**
     * Joins category and name with ";", passing each through StringUtils.notNull; for example,
     * category "STK" and name "Aggressive" give "STK;Aggressive".
     */
    public NamedDefaultKey(OrderDefault orderDefault) {
        m_orderDefault = orderDefault;
        m_defaultKey = StringUtils.notNull(m_orderDefault.getCategory()) + SEP + StringUtils.notNull(m_orderDefault.getName());
    }

    /**
     * The first token goes into stopKey and the second into limitKey. A non-empty first token
     * looks up both; if only the second is non-empty, the lookup runs only when a link exists; if
     * both are empty, null is returned. Because the returns sit inside try, the finally block
     * still logs the invalid-key warning whenever the result is null. Exceptions are logged and
     * leave the field null.
     */
    public OrderDefault getOrderDefault() {
        if (!Settings.s_bypassChecks) {
            if (m_orderDefault == null) {
                try {
                    Tokenizer st = new Tokenizer(m_defaultKey, SEP);
                    String stopKey = st.nextToken();
                    String limitKey = st.nextToken();
                    OrderDefaultLink link = null;
                    if (StringUtils.isNotEmpty(stopKey)) {
                        link = findDefaultLink().find(stopKey, limitKey);
                    } else if (StringUtils.isNotEmpty(limitKey)) {
                        link = findDefaultLink();
                        if (link != null) {
                            link = findDefaultLink().find(stopKey, limitKey);
                        } else {
                            return m_orderDefault;
                        }
                    } else {
                        return m_orderDefault;
                    }
                    m_orderDefault = link == null ? null : link.getOrderDefault();
                } catch (Exception e) {
                    StringUtils.logException(e);
                } finally {
                    if (m_orderDefault == null) {
                        StringUtils.logWarning("Invalid Order default key: " + m_defaultKey);
                    }
                }
            }
        }
        return m_orderDefault;
    }    

    /**
     * Without bypass, an unresolvable key gives false before NamedDefaults is asked.
     */
    public boolean matchesDefault() {
        OrderDefault orderDefault = getOrderDefault();
        if (Settings.s_bypassChecks || orderDefault != null) {
            return NamedDefaults.isNamedDefault(orderDefault);
        }
        return false;
    }
    
    /**
     * Returns null, not a string, when the key cannot be resolved and checks are on.
     */
    public String toString() {
        OrderDefault orderDefault = getOrderDefault();
        if (Settings.s_bypassChecks || orderDefault != null) {
            return OrderDefaultLink.toDisplayString(getOrderDefault());
        }
        return null;        
    }

    public void clearOrderDefault() {
        m_orderDefault = null;
    }

    /**
     * An empty category matches every contract. Otherwise the category must equal
     * NamedDefaults.toKey of the record's type name.
     */
    public boolean matchesContract(Record record) {
        boolean matches = StringUtils.isEmpty(getOrderDefault().getCategory());
        if (!Settings.s_bypassChecks) {
            if (matches) {
                return true;
            }
            matches = StringUtils.areEqual(getOrderDefault().getCategory(), NamedDefaults.toKey(record.getType().toString()));
        }
        return matches;
    }
}
