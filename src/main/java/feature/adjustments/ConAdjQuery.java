/*
 * Query subtype routed to the contract-adjustment service that adds a start date, an end date and
 * a request-type code to the base Query fields. AdjustmentRequest fills it and sets the type to
 * divRequestTypeCode.
 */
package feature.adjustments;

import solleza.xml.Query;

import jconnection.service.ServiceType;

public class ConAdjQuery extends Query {

    private String m_startDate;
    private String m_endDate;
    private String m_divRequestType;
    public final static String requestTypeCode = "C";
    public final static String divRequestTypeCode = "D";

    public ConAdjQuery() {
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.CONTRACT_ADJUSTMENT;
    }

    public void setStartDate(String startDate) {
        m_startDate = startDate;
    }

    public void setEndDate(String endDate) {
        m_endDate = endDate;
    }

    public void setDivRequestType(String divRequestType) {
        m_divRequestType = divRequestType;
    }
}
