package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;
import com.sun.org.apache.xerces.internal.impl.xpath.regex.ParseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import twslaunch.jutils.DebugFlags;

/**
 * Base implementation for service classes
 */
public abstract class ServiceBase implements com.ib.nia.control.Controllable, Comparable {
	
	/** static global counter for generating unique service ids */
	private static int instanceCounter = 0;
	/**
	 * Guards instanceCounter so that constructors running on different threads each get a distinct
	 * id.
	 */
	private static Object idLock = new Object(); // global lock, see above
	
	/** Service instance id */
	private Integer id;
	
	/** Service enabled/disabled state */
	private boolean active = false;
	
	/** Accessor method for the active property. */
	public boolean isActive() { return active; }	
	
	/**
	 * Returns the value just assigned, not the previous state.
	 */
	public boolean setActive(boolean active) { return (this.active = active); }
	/* ServiceBase service types constants */
	
	public static final ServiceDescriptor MDL_NAV = new ServiceDescriptor("MDLNAV");
	public static final ServiceDescriptor IMPLIED_VOL = new ServiceDescriptor("IMPLIED_VOL");
	public static final ServiceDescriptor MDL_PRICING = new ServiceDescriptor("MDLPRICING");
	public static final ServiceDescriptor RISK_FEED_MDL_PRICING = new ServiceDescriptor("RISKFEEDMDLPRICING");
	public static final ServiceDescriptor VOL_CURVES = new ServiceDescriptor("VOLCURVES");
	public static final ServiceDescriptor CALCULATOR = new ServiceDescriptor("CALCULATOR");
	public static final ServiceDescriptor CALC_PARM = new ServiceDescriptor("CALCPARM");
	public static final ServiceDescriptor BASKET_PRICE = new ServiceDescriptor("BASKETPRICE");
	public static final ServiceDescriptor MA_MDL_PRICING = new ServiceDescriptor("MAMDLPRICING");
	public static final ServiceDescriptor AGG_PRICING = new ServiceDescriptor("AGGPRICING");
	
	/** When set, the key, parsing and comparison methods take their alternate paths */
	public static boolean debugMode;


	public abstract ServiceType getServiceType();
	
	/**
	 * Ids start at 1, so the first instance after a counter reset gets 1, the next one 2.
	 */
	public ServiceBase() {
		// generate the unique id for this instance
		synchronized (idLock) {
			instanceCounter++; 
			this.id = new Integer(instanceCounter);
		}
	}
	
	/**
	 * Each single service instance
	 * should expose a descriptor instance, through which its type information is given.
	 * Several instances may provide the same service descriptor
	 *
	 * @return service descriptor
	 */
	public ServiceDescriptor getServiceDescriptor2() {
		return getServiceType().getServiceDescriptor();
	}
	
	/**
	 * Returns the service descriptor name
	 */
	public String getName() {
		return getServiceDescriptor2 ().getName();
	}
	
	public String toString() {
		return getName() + getId();
	}
	
	/** Returns the unique id for each single service instance */
	public Integer getId() {
		return id;		
	}
	
	/**
	 * Resets the global counter for generating unique service ids
	 */
	public static void resetIdCounter() {
		// This takes idLock, like the constructor. The next constructed instance gets id 1 again.
		synchronized (idLock) {
			instanceCounter = 0;
		}
	}
	
	/** Used when parsing a key; sets the data member id to the given id value */
	private void setId(Integer id) {
		this.id = id;		
	}
	
	/**
	 * Generates a key for the service.
	 */
	public String toKey() {
		// Key layout is id@type, then '@'-separated parts. For example, id 7 of IMPLIED_VOL with
		// contract X gives "7@IMPLIED_VOL@X". parse splits on '@', so the parts must keep this
		// order.
		boolean p_debug = debugMode;
		StringBuilder ret = null;
		
		ret = new StringBuilder();
		ret.append(id + "@" + getServiceType());
		
		if(this instanceof ContractHolder) {
			ret.append("@");				
			Iterator iter = ((ContractHolder)this).getContracts().iterator();
			while(iter.hasNext()) {
				ContractID t = ( ContractID ) iter.next();
				ret.append( t + ",");
			}
		}

		ServiceType st = getServiceType();
		
		if (p_debug && st == ServiceType.MDL_NAV) {
			Iterator iter = ((MdlNavService)this).getContracts().iterator();
			ret.append("@");
			while (iter.hasNext()) {
				ContractID cID = (ContractID) iter.next();
				ret.append(cID + ",");
			}
		} else {
			// generate key depending on service type
			switch (st) {		
				case MDL_NAV :
					ret.append("@");
					for ( ContractID cID : (Collection<ContractID>) ((MdlNavService)this).getContracts( ) ) {
						ret.append(cID).append(",");
					}
					break;
				case IMPLIED_VOL :
					ret.append("@").append(((ImpliedVolService)this).getContract());
					break;
				case CALCULATOR : {
					CalculatorService sItem = (CalculatorService)this;
					ret.append("@").append(sItem.getContract());
					// Only the presence of a block is encoded, never its content.
					if (sItem.getBlock() != null) {
						ret.append("@block");
					}
					break;
				}
				case VOL_CURVES :
					ret.append("@").append(((VolCurvesService)this).getContract());
					break;
				default : break;
			}
		}
		 String key = ret.toString();
		 return key;
	}
	
	
	/**
	 * Parses the specified key. Generates respective service instance
	 * and returns it, or null for types without a service. Otherwise throws exception.
	 */
	public static ServiceBase parse(String key) throws ParseException {
		
		ServiceBase ret = null;
		
		try {		
			// args[0] is the id, args[1] the type name for valueOf, and args[2] the contract part.
			// A missing part, a bad number or an unknown type ends in the catch below.
			String[] args = key.split("@");
			
			Integer id = Integer.parseInt(args[0]);
			ServiceType st = ServiceType.valueOf(args[1]);

			
			switch (st) {								
				case MDL_NAV : {
					Collection cons = parseContractIds(args[2]);
					ret = new MdlNavService(cons);					
					break;
				}
				case IMPLIED_VOL : {
					ret = new ImpliedVolService(ContractID.valueOf(args[2]));
					break;
				}
				case CALCULATOR : {					
					if (args.length >= 4) {
						Object block = new Object();
						ret =  new CalculatorService(ContractID.valueOf(args[2]),block);
					} else {	
						ret =  new CalculatorService(ContractID.valueOf(args[2]));
					}
					break;
				} 
				case VOL_CURVES :  {
					ret = new VolCurvesService(ContractID.valueOf(args[2]));
					break;
				}
				case MDL_PRICING:  {
					ret = new MdlPricingService();
					break;
				}
				case AGG_PRICING : {
					// When there is no contract part, the no-argument constructor is used.
					if (args.length >= 3) {					
						Collection cons = parseContractIds(args[2]);
						ret = new TableAware(cons);
					} else {
						ret = new TableAware();
					}	
					break;
				}
				case MA_MDL_PRICING : {
					if (args.length >= 3) {					
						Collection cons = parseContractIds(args[2]);
						ret = new MaMdlPricingService(cons);
					} else {
						ret =  new MaMdlPricingService();
					}			
					break;
				}
				// Types without a case here leave ret null.
				default:
					break;
			}
			
			// set the parsed service id
			if (ret != null)
				ret.setId(id);		
			
			return ret;			
		} catch (Exception e) {
			// Every failure is reported as the same ParseException carrying the whole key at
			// offset 0. The cause is not kept.
			throw new ParseException(key, 0);
		}	
	}	
	
	@Override
	public int hashCode() {		
		// Depends on id only, matching equals outside debug mode.
		return id.hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean p_debug = debugMode;
		if (!p_debug && obj == this) {
			return true;
		}
		boolean ret = obj instanceof ServiceBase;
		if (ret) {
			// Two services are equal when their ids match, whatever their types.
			ret = ((ServiceBase)obj).id.equals(id);
		}
		return ret;
	}
	
	/**
	 * Returns integer indicating the type similarity.
	 */
	public int compareWith(ServiceBase serv) {		
		boolean p_debug = debugMode;
		// Same descriptor orders by id. Otherwise order follows the descriptors.
		int ret = getServiceDescriptor2().equals(serv.getServiceDescriptor2 ( )) ? 1 : 0;
		
		if (ret != 0) {
			// type is the same, compare the ids
			return id.compareTo(serv.id);
		}
		// type does not match
		ret = getServiceDescriptor2 ().compareWith(serv.getServiceDescriptor2 ( ));
		
		return ret;
	}
	
	/**
	 * Helper utility method for parsing CONs from the comma separated format.
	 */
	private static Collection parseContractIds(String str) {
		boolean p_debug = debugMode;
		
		// CONs separated with comma. Obtain list of CONs
		String[] conIds = str.split(",");
		Collection ret = new ArrayList(conIds.length);
		
		for (int i=0; i<conIds.length; i++) {
			ret.add(ContractID.valueOf(conIds[i]));
		}
		
		return ret;
	}
	
	/**
	 * Delegates to compareWith.
	 */
	public int compareTo(Object o) {
		// A non-ServiceBase argument throws ClassCastException.
		return compareWith((ServiceBase)o);
	}
	
}
