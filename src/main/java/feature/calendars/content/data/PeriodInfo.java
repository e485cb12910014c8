package feature.calendars.content.data;

/**
 * The fiscal period and year an entry reports on.
 */
public interface PeriodInfo
{
   FiscalYear getFiscalPeriod();

   int getYear();
}
