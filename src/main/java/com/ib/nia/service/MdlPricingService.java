package com.ib.nia.service;

/**
 * Model pricing; it names no contracts.
 */
public class MdlPricingService extends ServiceBase {
	public ServiceType getServiceType() {
		return ServiceType.MDL_PRICING;
	}
}
