/*
 * A blink type that never blinks; readResolve returns the shared NEVER instance, so deserialized
 * copies collapse back to it.
 */
package belvalio;

import trader.common.tag.HeaderTags;

final class NeverBlinkType extends TradeBlinkType {
    @Override
    public boolean shouldBlink() {
        return false;
    }

    Object readResolve() {
        return NEVER;
    }

    NeverBlinkType() {
        super(HeaderTags.NEVER_BLINK.getName());
    }
}
