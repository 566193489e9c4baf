/*
 * Holds the bonanza achiever report rows that Gson fills from the reply's data array. Every field
 * is text, including the pair counts, so any arithmetic needs parsing first.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the bonanza achiever report.
 */
public class BonanzaAchieverResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        /**
         * Gson matches each field to the JSON key with exactly the same name, so renaming a field
         * leaves it null.
         */
        private String or_m_user_id, or_m_name, tr42_reward, required_pair, matched_pair,
                tr42_timestamp, tr41_status;

        public String getOr_m_user_id() { return or_m_user_id; }
        public String getOr_m_name() { return or_m_name; }
        public String getTr42_reward() { return tr42_reward; }
        public String getRequired_pair() { return required_pair; }
        public String getMatched_pair() { return matched_pair; }
        public String getTr42_timestamp() { return tr42_timestamp; }
        public String getTr41_status() { return tr41_status; }
    }
}
