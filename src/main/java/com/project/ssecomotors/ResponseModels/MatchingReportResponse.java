/*
 * Holds the matching income report rows that Gson parses from a reply. Each row carries earlier
 * and current left and right figures, the carry, the matched pairs, the capping and the income.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the matching income report.
 */
public class MatchingReportResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        /**
         * No field is worked out from another here: every number is kept as the reply's text, so
         * any sum or comparison needs parsing first. Each name must equal its JSON key.
         */
        private String associate, date, precarryleft, precarryright, curleft, curright, leftcarry,
                rightcarry, matchingpair, capping, income;

        public String getAssociate() { return associate; }
        public String getDate() { return date; }
        public String getPrecarryleft() { return precarryleft; }
        public String getPrecarryright() { return precarryright; }
        public String getCurleft() { return curleft; }
        public String getCurright() { return curright; }
        public String getLeftcarry() { return leftcarry; }
        public String getRightcarry() { return rightcarry; }
        public String getMatchingpair() { return matchingpair; }
        public String getCapping() { return capping; }
        public String getIncome() { return income; }
    }
}
