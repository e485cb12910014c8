package com.ib.nia.service;

/**
 * The kinds of analytics service, each with its descriptor; the constant's name is the type part of a service key.
 */
public enum ServiceType {
	MDL_NAV(ServiceBase.MDL_NAV),
	IMPLIED_VOL(ServiceBase.IMPLIED_VOL),
	MDL_PRICING(ServiceBase.MDL_PRICING),
	RISK_FEED_MDL_PRICING(ServiceBase.RISK_FEED_MDL_PRICING),
	VOL_CURVES(ServiceBase.VOL_CURVES),
	CALCULATOR(ServiceBase.CALCULATOR),
	CALC_PARM(ServiceBase.CALC_PARM),
	BASKET_PRICE(ServiceBase.BASKET_PRICE),
	MA_MDL_PRICING(ServiceBase.MA_MDL_PRICING),
	AGG_PRICING(ServiceBase.AGG_PRICING);

	private final ServiceDescriptor descriptor;

	ServiceType(ServiceDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public ServiceDescriptor getServiceDescriptor() {
		return descriptor;
	}
}
