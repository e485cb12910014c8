/*
 * Finds and formats earnings-calendar data for display. The lookup methods filter a
 * CalendarSource's earnings records, guidance items or measures against its call data. They
 * compare years through normalizeYear, so a year of 1970 or earlier counts as the current EST
 * year. Guidance and measure results are sorted with the shared comparators. When several earnings
 * records qualify, a warning is logged and the last one is kept. The HTML builders take an
 * EarningsRow, pick measures and guidance for each metric type, pair them by qualifiers, and
 * render tables through HtmlBuilder using the period, year and range text helpers.
 */
package feature.calendars.ui;

import feature.calendars.columns.AbstractCalendarColumn;
import feature.calendars.content.CalendarSource;
import feature.calendars.content.data.ActualValue;
import feature.calendars.content.data.CallData;
import feature.calendars.content.data.CallKind;
import feature.calendars.content.data.EarningsKind;
import feature.calendars.content.data.EarningsRecord;
import feature.calendars.content.data.FigureValue;
import feature.calendars.content.data.FiscalYear;
import feature.calendars.content.data.GuidanceItem;
import feature.calendars.content.data.ItemType;
import feature.calendars.content.data.Measure;
import feature.calendars.content.data.MetricType;
import feature.calendars.content.data.Period;
import feature.calendars.content.data.PeriodKind;
import feature.calendars.content.data.QualifierList;
import feature.calendars.content.data.ReportPeriod;
import feature.company.fundamentals.ui.HtmlBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import jutils.ChangeTracker;
import jutils.StringUtils;
import jutils.ExtendedCalendar;

import trader.common.tag.HeaderTags;

/**
 * Static formatting, filtering and sorting helpers for the earnings calendar.
 */
public class CalendarFormatter
{
    /**
     * Raw comparator that orders measure lists in findEntriesByType. Because it is raw, element
     * types are not checked at compile time.
     */
    private static final Comparator entryComparator = new DataComparator();
    /**
     * Raw comparator that orders guidance lists in findItemsByType.
     */
    private static final Comparator itemComparator = new DataRowComparator();
    private static final String RANGE_SEPARATOR = "..";
    /**
     * Used only once, when the class loads, to read the current year.
     */
    private static final TimeZone estTimeZone = TimeZone.getTimeZone("EST");
    /**
     * Current calendar year, read once in a static initializer through get(1), which is
     * Calendar.YEAR. It then stays fixed for as long as the class is loaded, and it replaces any
     * year of 1970 or earlier.
     */
    private static int baseYear;
    /**
     * Last two digits of baseYear as an int, so a year ending in 07 gives 7 and later prints as
     * "7", with no leading zero.
     */
    private static int shortBaseYear;
    /**
     * Set in the static block at the end of the class, which runs during class initialization,
     * before any method can read it.
     */
    private static final String quarterPrefix;

    static { baseYear = ExtendedCalendar.getCalendar(estTimeZone).get(1); }
    static { shortBaseYear = baseYear % 100; }

    /**
     * Determines whether the given call data has one of the two accepted call kinds.
     */
    public static boolean isEligible(final CallData callData)
    {
        // Null call data is never eligible, so callers may pass the result of getCallData()
        // straight in.
        if (callData == null) return false;

        // Every kind other than these two is rejected, including any kinds added to CallKind
        // later.
        if (callData.getKind() != CallKind.REPORTED &&
            callData.getKind() != CallKind.SCHEDULED) return false;

        return true;
    }

    /**
     * Orders qualifier lists: empty lists first, then lists containing continuing-operations figures.
     */
    private static int compareLabels(final QualifierList first, final QualifierList second) {
        // A null list and an empty list are treated alike: two of them compare equal, and an empty
        // first list sorts before a non-empty second list.
        if (first == null || first.isEmpty()) {
            return (second == null || second.isEmpty()) ? 0 : -1;
        }
        if (second == null || second.isEmpty()) {
            return 1;
        }
        // Between two non-empty lists, one that contains "FromContinuingOperations" sorts first.
        // If both or neither contain it, the result is 0.
        final boolean contains = first.contains("FromContinuingOperations");
        if (contains) {
            return second.contains("FromContinuingOperations") ? 0 : -1;
        }
        return second.contains("FromContinuingOperations") ? 1 : 0;
    }

    /**
     * Finds the earnings record of the period preceding the given record's period.
     */
    public static EarningsRecord findPreviousEarnings(final CalendarSource cvItem, final EarningsRecord currentRecord) {
        // Collects every record whose year and fiscal period are one step before currentRecord's,
        // as decided by isSamePeriod.
        final List<EarningsRecord> list = new ArrayList<>(1);
        // Without call data or a current record, the list stays empty and null is returned.
        if (cvItem.getCallData() != null && currentRecord != null) {
            for (final EarningsRecord earningsRecord : cvItem.getEarningsRecords()) {
                if (isSamePeriod(currentRecord, earningsRecord)) {
                    list.add(earningsRecord);
                }
            }
        }
        warnIfMultiple("PREV EARNINGS", list, cvItem);
        // When several records qualify, a warning is logged and the last one in source order wins.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Finds the earnings record for the given report period; when no record matches,
     * a looser match is tried and the tracker is flagged for each record found that way.
     */
    static EarningsRecord findEarnings(final CalendarSource cvItem, final ReportPeriod reportPeriod, final ChangeTracker changeTracker) {
        // Two-pass search: a strict match first, then a looser fallback that runs only when the
        // strict pass finds nothing.
        final List<EarningsRecord> list = new ArrayList<>(1);
        if (cvItem.getCallData() != null) {
            if (cvItem.getEarningsRecords() != null) {
                for (final EarningsRecord record : cvItem.getEarningsRecords()) {
                    final EarningsRecord earningsRecord;
                    // Strict pass: the report period must be the same instance, and the year and
                    // fiscal period must match the call data through matchesEarnings.
                    if ((earningsRecord = record).getReportPeriod() == reportPeriod && matchesEarnings(earningsRecord, cvItem.getCallData())) {
                        list.add(earningsRecord);
                    }
                }
                // Fallback pass: the record must be a fiscal-period record whose figure year
                // matches. Each hit sets the tracker as changed, so the tracker records that the
                // looser rule was used.
                if (list.isEmpty()) {
                    for (final EarningsRecord record2 : cvItem.getEarningsRecords()) {
                        if (record2.getReportPeriod() == reportPeriod && matchesEarningsOther(record2, cvItem.getCallData())) {
                            list.add(record2);
                            changeTracker.setChanged(true);
                        }
                    }
                }
            }
        }
        warnIfMultiple("EARNINGS", list, cvItem);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Finds guidance items of a specific type that match the call data's fiscal year/quarter.
     */
    static List findItemsByType(final CalendarSource cvItem, final ItemType itemType) {
        // Keeps items of the requested type. When call data is present, they are also filtered by
        // period through matchesRange.
        final List<GuidanceItem> list = new ArrayList<>(1);
        if (cvItem.getGuidance() != null) {
            for (final GuidanceItem guidanceItem : cvItem.getGuidance()) {
                if (guidanceItem.getType() == itemType) {
                    // Without call data, every item of the type is kept, with no period check.
                    if (cvItem.getCallData() != null) {
                        if (!matchesRange(guidanceItem.getPeriod(), cvItem.getCallData())) {
                            continue;
                        }
                    }
                    list.add(guidanceItem);
                }
            }
            // Sorted only when a guidance list exists. The comparator decides which item later
            // wins in findMatchingItem.
            Collections.sort(list, itemComparator);
        }
        // Returns null rather than an empty list, both when guidance is null and when nothing
        // matched, so callers must check for null.
        return list.isEmpty() ? null : list;
    }

    /**
     * Finds measure entries of a specific type that match the call data's fiscal year/quarter.
     */
    static List findEntriesByType(final CalendarSource cvItem, final MetricType metricType) {
        final List<Measure> list = new ArrayList<>(1);
        if (cvItem.getItems() != null) {
            // Unchecked cast: an element that is not a Measure throws ClassCastException inside
            // this loop.
            for (final Measure measure : (List<Measure>) cvItem.getItems()) {
                if (measure.getType() != metricType) {
                    continue;
                }
                if (cvItem.getCallData() != null) {
                    if (!matchesRange(measure.getPeriod(), cvItem.getCallData())) {
                        continue;
                    }
                }
                list.add(measure);
            }
            // Sorted with entryComparator only when items exist. As above, an empty result comes
            // back as null.
            Collections.sort(list, entryComparator);
        }
        return list.isEmpty() ? null : list;
    }

    /**
     * Finds the first guidance item from a list that has matching qualifiers.
     */
    public static GuidanceItem findMatchingItem(final Measure measure, final List list) {
        if (list == null) {
            return null;
        }
        // The first match in list order is returned, so the order of the list decides which
        // guidance item pairs with a measure.
        for (final GuidanceItem guidanceItem : (List<GuidanceItem>) list) {
            if (matches(measure, guidanceItem)) {
                return guidanceItem;
            }
        }
        return null;
    }

    /**
     * Compares qualifiers as sets: same size, and every measure qualifier present in the item. For
     * example, item [A, B] matches measure [B, A], and duplicates are not detected, so measure [A,
     * A] also passes against item [A, B].
     */
    private static boolean matches(final Measure measure, final GuidanceItem guidanceItem) {
        if (guidanceItem.getQualifiers() != null && !guidanceItem.getQualifiers().isEmpty()) {
            if (measure.getQualifierList() == null || measure.getQualifierList().isEmpty()) {
                return false;
            }
            if (guidanceItem.getQualifiers().size() != measure.getQualifierList().size()) {
                return false;
            }
            final Iterator<String> iterator = measure.getQualifierList().iterator();
            while (iterator.hasNext()) {
                if (!guidanceItem.getQualifiers().contains(iterator.next())) {
                    return false;
                }
            }
            return true;
        }
        // An item without qualifiers matches only a measure that also has none, where null counts
        // as empty.
        return measure.getQualifierList() == null || measure.getQualifierList().isEmpty();
    }

    /**
     * Builds the HTML summary of the measures of the given metric type and their
     * matching guidance. Returns null if there are no measures.
     */
    public static String buildSummaryHtml(final EarningsRow earningsRow, final MetricType metricType) {
        final HtmlBuilder htmlBuilder = new HtmlBuilder();
        // Stays true until a measure row is written. An empty measure list therefore still builds
        // a table but returns null.
        boolean b = true;
        final List selectItems = selectItems(earningsRow, metricType);
        if (selectItems != null) {
            // First pass over the measures: the guidance header column is added only if at least
            // one measure has matching guidance.
            boolean b2 = false;
            for (final Measure measure : (List<Measure>) selectItems) {
                // For OTHER, and for any type other than REVENUE or EPS, selectOtherItems returns
                // null, so no match is found and no guidance column appears.
                final GuidanceItem matchingItem = findMatchingItem(measure, selectOtherItems(earningsRow, metricType));
                if (matchingItem != null) {
                    b2 = true;
                    break;
                }
            }
            htmlBuilder.startTable(htmlBuilder.tableAttribute(2));
            htmlBuilder.startRow();
            htmlBuilder.addCell(htmlBuilder.labelAttributes(), metricType.toString());
            htmlBuilder.addCell(htmlBuilder.labelAttributes(), HeaderTags.QUALIFIERS_HEADER.getText());
            if (b2) {
                htmlBuilder.addCell(htmlBuilder.labelAttributes(), HeaderTags.GUIDANCE_HEADER.getText());
            }
            htmlBuilder.endRow();
            htmlBuilder.startRow();
            // The separator always spans three columns, even when the guidance column is left out.
            htmlBuilder.addCell(htmlBuilder.colspan(3), "<hr>");
            htmlBuilder.endRow();
            for (final Measure measure2 : (List<Measure>) selectItems) {
                b = false;
                // Qualifiers are joined and wrapped in parentheses, so [Basic, Diluted] gives
                // "(Basic, Diluted)". An empty join stays empty.
                String join = StringUtils.join(measure2.getQualifierList(), ", ");
                if (StringUtils.isNotEmpty(join)) {
                    join = "(" + join + ")";
                }
                final GuidanceItem matches2 = findMatchingItem(measure2, selectOtherItems(earningsRow, metricType));
                htmlBuilder.startRow();
                htmlBuilder.addCell(htmlBuilder.valueAttributes(), formatValue(measure2.getValue().getValue(), metricType));
                htmlBuilder.addCell(htmlBuilder.labelAttributes(), join);
                // Rows whose measure has no matching guidance get only two cells, even when the
                // header has three.
                if (matches2 != null) {
                    htmlBuilder.addCell(htmlBuilder.valueAttributes(), StringUtils.toDisplayString(formatValue(matches2.getValue().getValue(), metricType)));
                }
                htmlBuilder.endRow();
            }
            htmlBuilder.endTable();
        }
        return b ? null : htmlBuilder.toString();
    }

    /**
     * Formats a measure value for display, using decimal format for EPS.
     */
    public static String formatValue(final double value, final MetricType metricType) {
        // EPS values use the decimal format, and every other metric type uses the number format.
        return (metricType == MetricType.EPS) ? AbstractCalendarColumn.formatDecimal(value) : AbstractCalendarColumn.formatNumber(value);
    }

    /**
     * Returns true if there is more than one measure for the given metric type.
     */
    public static boolean hasMultipleItems(final EarningsRow earningsRow, final MetricType m) {
        // A null measure list counts as not multiple, as does a list with one element.
        final List selectItems = selectItems(earningsRow, m);
        return (selectItems == null) ? false : (selectItems.size() > 1);
    }

    /**
     * Returns the measures of the given metric type.
     */
    public static List selectItems(final EarningsRow earningsRow, final MetricType metricType) {
        // Only REVENUE, OTHER and EPS have measure lists. Any other type returns null.
        if (metricType == MetricType.REVENUE) {
            return earningsRow.getRevenueMeasures();
        }
        if (metricType == MetricType.OTHER) {
            return earningsRow.getOtherMeasures();
        }
        if (metricType == MetricType.EPS) {
            return earningsRow.getEpsMeasures();
        }
        return null;
    }

    /**
     * Returns the guidance items compared against the measures of the given metric type.
     */
    public static List selectOtherItems(final EarningsRow earningsRow, final MetricType metricType) {
        // Only REVENUE and EPS have guidance lists. OTHER and every other type return null.
        if (metricType == MetricType.REVENUE) {
            return earningsRow.getRevenueGuidance();
        }
        if (metricType == MetricType.EPS) {
            return earningsRow.getEpsGuidance();
        }
        return null;
    }

    private static boolean matchesRange(final Period period, final CallData callData) {
        final FiscalYear fiscalPeriod;
        // An annual period compared with call data that has no fiscal period is matched on the
        // annual year alone.
        if (period.getKind() == PeriodKind.ANNUAL && (fiscalPeriod = callData.getFiscalPeriod()) == null) {
            return normalizeYear(period.getAnnualYear()) == normalizeYear(callData.getYear());
        }

        final FiscalYear fiscalPeriod2;
        // Outside that case, a period with no fiscal period matches any call data.
        if ((fiscalPeriod2 = period.getFiscalPeriod()) == null) {
            return true;
        }
        // Fiscal periods are compared by identity, so both must be the same constant.
        if (period.getFiscalPeriod() != callData.getFiscalPeriod()) {
            return false;
        }

        // Both years are normalized before comparing, so an unset year (1970 or earlier) on either
        // side matches the current year.
        return normalizeYear(period.getYear()) == normalizeYear(callData.getYear());
    }

    private static boolean matchesEarnings(final EarningsRecord record, final CallData callData) {
        // An annual record compared with call data that has no fiscal period is matched on the
        // year alone.
        if (record.getKind() == EarningsKind.ANNUAL && callData.getFiscalPeriod() == null) {
            return normalizeYear(record.getYear()) == normalizeYear(callData.getYear());
        }
        // Otherwise the year and the fiscal period must both match. A null fiscal period on both
        // sides counts as equal.
        return normalizeYear(record.getYear()) == normalizeYear(callData.getYear()) && record.getFiscalPeriod() == callData.getFiscalPeriod();
    }

    private static boolean matchesEarningsOther(final EarningsRecord period, final CallData callData) {
        // Only FISCAL_PERIOD records are considered, and the call data must carry the same fiscal
        // period.
        if (period.getKind() != EarningsKind.FISCAL_PERIOD) {
            return false;
        }
        final FiscalYear fiscalPeriod = callData.getFiscalPeriod();
        if (fiscalPeriod != null && period.getFiscalPeriod() == fiscalPeriod) {
            final FigureValue figure;
            // The year comes from the record's figure, not the record itself, and is compared raw
            // while the call year is normalized. A figure year of 0 therefore never matches.
            return (figure = period.getFigure()) != null && figure.getYear() == normalizeYear(callData.getYear());
        }
        return false;
    }

    private static boolean isSamePeriod(final EarningsRecord record, final EarningsRecord previous) {
        // Annual case: the candidate's normalized year must be exactly one less, so for a record
        // of year Y only a year of Y-1 qualifies.
        if (record.getKind() == EarningsKind.ANNUAL) {
            return normalizeYear(previous.getYear()) == normalizeYear(record.getYear()) - 1;
        }
        // The expected year and fiscal period come from FiscalYear.previousYear and
        // FiscalYear.previous, and the candidate must match both.
        return normalizeYear(previous.getYear()) == FiscalYear.previousYear(record.getFiscalPeriod(), normalizeYear(record.getYear())) && previous.getFiscalPeriod() == FiscalYear.previous(record.getFiscalPeriod());
    }

    /**
     * Builds the HTML detail table of earnings and guidance for a row.
     */
    public static String buildDetailHtml(final EarningsRow earningsRow) {
        final HtmlBuilder htmlBuilder = new HtmlBuilder();
        htmlBuilder.addTitle(earningsRow.getSymbol() + " " + HeaderTags.GUIDANCE_TITLE.getText());
        htmlBuilder.addLineBreak();
        htmlBuilder.startTable("cellpadding=2");
        htmlBuilder.startRow();
        htmlBuilder.addCell(htmlBuilder.labelAttributes(), "");
        // The revenue header spans the date and revenue-guidance columns, while the EPS header
        // covers only its own guidance column.
        htmlBuilder.addCell(" colspan=2 align=center", HeaderTags.REVENUE_HEADER.getText() + "<br><hr>");
        htmlBuilder.addCell("", HeaderTags.EPS_HEADER.getText() + "<br><hr>");
        htmlBuilder.endRow();
        htmlBuilder.startRow();
        htmlBuilder.addCell(htmlBuilder.labelAttributes(), "");
        htmlBuilder.addCell("", HeaderTags.DATE_HEADER.getText());
        htmlBuilder.addCell("", HeaderTags.GUIDANCE_HEADER.getText());
        htmlBuilder.addCell("", HeaderTags.GUIDANCE_HEADER.getText());
        htmlBuilder.endRow();
        // Only the latest earnings record and the first item of each guidance list are shown.
        final EarningsRecord earningsRecord = earningsRow.getLatestEarnings();
        GuidanceItem guidanceItem = null;
        final List revenueGuidance = earningsRow.getRevenueGuidance();
        if (revenueGuidance != null && !revenueGuidance.isEmpty()) {
            guidanceItem = (GuidanceItem) revenueGuidance.get(0);
        }
        GuidanceItem guidanceItem2 = null;
        final List epsGuidance = earningsRow.getEpsGuidance();
        if (epsGuidance != null && !epsGuidance.isEmpty()) {
            guidanceItem2 = (GuidanceItem) epsGuidance.get(0);
        }
        // With nothing to show, the table is closed after its two header rows and returned.
        if (earningsRecord == null && guidanceItem == null && guidanceItem2 == null) {
            htmlBuilder.endTable();
            return htmlBuilder.toString();
        }
        // value holds the period label of the first data row. The earnings record sets it first,
        // and otherwise the first guidance that is placed sets it.
        String date = "";
        String formatValue = "";
        String value3;
        final String value2 = value3 = "";
        String value = "";
        boolean b = false;
        boolean b2 = false;
        if (earningsRecord != null) {
            value = formatPeriod(earningsRecord);
            date = AbstractCalendarColumn.formatDate(earningsRecord.getDate());
        }
        if (guidanceItem != null) {
            final String formatPeriod = formatPeriodLabel(guidanceItem.getPeriod());
            // Revenue guidance goes in the first row only if that row has no label yet or its
            // label is the same. b records that it was placed. For example, earnings labelled
            // "Q2'31" and guidance labelled "Q3'31" put the guidance on its own row.
            if (StringUtils.isEmpty(value) || StringUtils.areEqual(formatPeriod, value)) {
                if (StringUtils.isEmpty(value)) {
                    value = formatPeriod;
                }
                formatValue = formatRange(guidanceItem.getValue());
                b = true;
            }
        }
        if (guidanceItem2 != null) {
            final String formatPeriod2 = formatPeriodLabel(guidanceItem2.getPeriod());
            // EPS guidance follows the same rule and may take its label from the revenue guidance
            // placed just above.
            if (StringUtils.isEmpty(value) || StringUtils.areEqual(formatPeriod2, value)) {
                if (StringUtils.isEmpty(value)) {
                    value = formatPeriod2;
                }
                value3 = formatRangeDecimal(guidanceItem2.getValue());
                b2 = true;
            }
        }
        htmlBuilder.startRow();
        htmlBuilder.addCell(htmlBuilder.valueAttributes(), value);
        htmlBuilder.addCell(htmlBuilder.valueAttributes(), date);
        htmlBuilder.addCell(htmlBuilder.valueAttributes(), formatValue);
        htmlBuilder.addCell(htmlBuilder.valueAttributes(), value3);
        htmlBuilder.endRow();
        // Revenue guidance not placed in the first row gets its own row. EPS guidance with the
        // same label shares that row and is marked as placed.
        if (guidanceItem != null && !b) {
            String s = value2;
            final String formatPeriod3 = formatPeriodLabel(guidanceItem.getPeriod());
            final String formatRange = formatRange(guidanceItem.getValue());
            if (guidanceItem2 != null && !b2) {
                final String formatPeriod4 = formatPeriodLabel(guidanceItem2.getPeriod());
                if (StringUtils.areEqual(formatPeriod4, formatPeriod3)) {
                    s = formatRangeDecimal(guidanceItem2.getValue());
                    b2 = true;
                }
            }
            htmlBuilder.startRow();
            htmlBuilder.addCell(htmlBuilder.valueAttributes(), formatPeriod3);
            htmlBuilder.addCell("", "");
            htmlBuilder.addCell(htmlBuilder.valueAttributes(), formatRange);
            htmlBuilder.addCell(htmlBuilder.valueAttributes(), s);
            htmlBuilder.endRow();
        }
        // EPS guidance still unplaced goes alone in a last row, with its period shown in label
        // style.
        if (guidanceItem2 != null && !b2) {
            final String formatPeriod5 = formatPeriodLabel(guidanceItem2.getPeriod());
            final String formatRangeDecimal2 = formatRangeDecimal(guidanceItem2.getValue());
            htmlBuilder.startRow();
            htmlBuilder.addCell(htmlBuilder.labelAttributes(), formatPeriod5);
            htmlBuilder.addCell("", "");
            htmlBuilder.addCell("", "");
            htmlBuilder.addCell("", formatRangeDecimal2);
            htmlBuilder.endRow();
        }
        htmlBuilder.endTable();
        return htmlBuilder.toString();
    }

    /**
     * Uses the same label rule as guidance periods, so the earnings and guidance labels can be
     * compared as strings in buildDetailHtml.
     */
    private static String formatPeriod(final EarningsRecord earningsRecord) {
        return formatYearLabel(earningsRecord.getYear(), earningsRecord.getFiscalPeriod());
    }

    public static String formatRange(final ActualValue actualValue) {
        // Low and high use whole-number formatting. formatRangeDecimal is the decimal counterpart
        // used for EPS.
        return joinRange(AbstractCalendarColumn.formatNumber(actualValue.getLow()), AbstractCalendarColumn.formatNumber(actualValue.getHigh()), AbstractCalendarColumn.formatNumber(actualValue.getValue()));
    }

    public static String formatRangeDecimal(final ActualValue actualValue) {
        return joinRange(AbstractCalendarColumn.formatDecimal(actualValue.getLow()), AbstractCalendarColumn.formatDecimal(actualValue.getHigh()), AbstractCalendarColumn.formatDecimal(actualValue.getValue()));
    }

    public static String joinRange(final String str, final String str2, final String str3) {
        String string;
        // Low and high give "low..high", and low alone gives low. Without a low, the value is used
        // and high is ignored. For example, ("1.2", "1.5", "1.3") gives "1.2..1.5", while (null,
        // "1.5", "1.3") gives "1.3". If everything is null, the result is "".
        if (str != null) {
            string = str2;
            if (string != null) {
                string = str + ".." + str2;
            } else {
                string = str;
            }
        } else if (str3 != null) {
            string = str3;
        } else {
            string = "";
        }
        return string;
    }

    /**
     * Formats a period label from its year and fiscal period; a quarterly period
     * without a fiscal period uses the quarter prefix with the short base year.
     */
    public static String formatPeriodLabel(final Period period) {
        // A quarterly period with no fiscal period is labelled with the prefix and the short base
        // year, so a base year ending in 07 gives "Q'7".
        if (period.getFiscalPeriod() == null && period.getKind() == PeriodKind.QUARTERLY) {
            return quarterPrefix + String.valueOf(shortBaseYear);
        }
        return formatYearLabel(period.getYear(), period.getFiscalPeriod());
    }

    public static String formatYearLabel(final int i, final FiscalYear fiscalYear) {
        int j = i;
        // Years of 1970 or earlier count as unset and become baseYear, which keeps the label from
        // showing an epoch-like year.
        if (j <= 1970) {
            j = baseYear;
        }
        final String yearText = String.valueOf(j);
        if (fiscalYear != null) {
            // A null fiscal period, FULL_YEAR and YEAR_TO_DATE all give the plain four-digit year.
            if (fiscalYear != FiscalYear.FULL_YEAR) {
                if (fiscalYear != FiscalYear.YEAR_TO_DATE) {
                    String string;
                    if (yearText.length() > 2) {
                        // Other fiscal periods give the prefix, an apostrophe and the digits after
                        // the first two, so 2031 becomes prefix + "'31".
                        string = fiscalYear.getPrefix() + "'" + yearText.substring(2);
                    }
                    else {
                        string = fiscalYear.getPrefix() + "'" + yearText;
                    }
                    return string;
                }
            }
        }
        return yearText;
    }

    // Years up to 1970 count as unset and are replaced by the current year.
    private static int normalizeYear(final int n)
    {
        return (n > 1970) ? n : CalendarFormatter.baseYear;
    }

    private static void warnIfMultiple(final String s, final List list, final CalendarSource calendarSource) {
        // Logs only when two or more elements resolved, and includes the source id so the
        // duplicate can be traced. Callers then keep the last element.
        if (list.size() > 1) {
            StringUtils.logWarning("SE - more than one " + s + " element is resolved! id=" + calendarSource.getId());
        }
    }

    // Package-visible accessor for the qualifier comparison
    static int compareLabelsForSort(final QualifierList list, final QualifierList list2) {
        return compareLabels(list, list2);
    }


    static {
        // Runs during class initialization, after the earlier static blocks, so quarterPrefix is
        // set before any method can be called.
        quarterPrefix = "Q'";
    }
}
