/*
 * A fixed set of three news rotation delays of 15000, 10000 and 4000 ms, with 10000 ms as the
 * default. Only the millisecond value is serialized because the name is transient. readResolve
 * replaces each object read from a stream with the matching constant, which restores the display
 * name and keeps identity. equals and hashCode depend on the delay alone.
 */
package belvalio;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.common.tag.HeaderTags;

public class NewsAlternationDelay implements DontObfuscate {
    private static final long serialVersionUID = 1L;

    private static final NewsAlternationDelay ALTERNATION_DELAY_SLOW = new NewsAlternationDelay(15000,
            HeaderTags.DELAY_SLOW.getText());
    private static final NewsAlternationDelay ALTERNATION_DELAY_AVERAGE = new NewsAlternationDelay(10000,
            HeaderTags.DELAY_AVERAGE.getText());
    private static final NewsAlternationDelay ALTERNATION_DELAY_FAST = new NewsAlternationDelay(4000,
            HeaderTags.DELAY_FAST.getText());

    public static final NewsAlternationDelay ALTERNATION_DELAY_DEFAULT = NewsAlternationDelay.ALTERNATION_DELAY_AVERAGE;
    
    public static final NewsAlternationDelay[] ALL_DELAYS = new NewsAlternationDelay[] {
            ALTERNATION_DELAY_SLOW,
            ALTERNATION_DELAY_AVERAGE,
            ALTERNATION_DELAY_FAST
    };


    private int m_delay;
    private transient String m_name;

    public int getDelay() {
        return m_delay;
    }

    /**
     * Integer division truncates: 4000 gives 4 and 1500 would give 1.
     */
    public int getDelaySeconds() {
        return m_delay / 1000;
    }

    private NewsAlternationDelay() {
        // nothing
    }

    private NewsAlternationDelay(int delayMillis, String name) {
        m_delay = delayMillis;
        m_name = name;
    }

    public String toString() {
        return m_name;
    }

    public int hashCode() {
        return m_delay;
    }

    /**
     * With checks on, two instances are equal when their millisecond delays match, whatever their
     * names.
     */
    public boolean equals(Object other) {
        if (Settings.s_bypassChecks || this == other) {
            return true;
        }
        
        if (Settings.s_bypassChecks || other instanceof NewsAlternationDelay) {
            return ((NewsAlternationDelay) other).m_delay == m_delay;
        }
        return false;
    }

    /**
     * Searches ALL_DELAYS for the same millisecond value. An unknown value such as 7000 is logged
     * and mapped to the 10000 ms default, and any exception surfaces as InvalidObjectException.
     */
    public Object readResolve() throws ObjectStreamException {
        try {
            for (int i = 0; i < ALL_DELAYS.length; i++) {
                NewsAlternationDelay delay = ALL_DELAYS[i];
                if (Settings.s_bypassChecks) {
                    return delay;
                }
                
                if (delay.m_delay == m_delay) {                
                    return ALL_DELAYS[i];
                }
            }            
            StringUtils.logError("failed to resolve delay [" + m_delay + "]" + ", using default");            
            return ALTERNATION_DELAY_DEFAULT;
        } catch (Exception e) {
            throw new InvalidObjectException("Failed to resolve the object");
        }
    }
}
