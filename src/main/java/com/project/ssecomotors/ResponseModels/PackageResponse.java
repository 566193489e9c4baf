/*
 * Holds the top-up packages parsed from a reply, each as a name and an id.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * List of top-up packages.
 */
public class PackageResponse {

    /**
     * Starts empty, so a reply with no data key gives zero packages instead of null.
     */
    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        private String m_pack_name, m_pack_id;

        public String getM_pack_name() { return m_pack_name; }
        public String getM_pack_id() { return m_pack_id; }
    }
}
