/*
 * Holds the direct income report rows parsed from a reply. Each row's date, user id, name, income
 * and description arrive as text.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the direct income report.
 */
public class DirectIncomeResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        /**
         * Gson fills these fields by exact key name, so the names follow the reply rather than
         * Java naming style.
         */
        private String date, userid, name, income, desc;

        public String getDate() { return date; }
        public String getUserid() { return userid; }
        public String getName() { return name; }
        public String getIncome() { return income; }
        public String getDesc() { return desc; }
    }
}
