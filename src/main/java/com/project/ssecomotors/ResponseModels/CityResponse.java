/*
 * Holds the cities that Gson parses from a reply, each as a name and an id.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * List of cities of a state.
 */
public class CityResponse {

    /**
     * Empty rather than null when the reply has no data key, so a loop over it runs zero times.
     */
    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        private String name, id;

        public String getName() { return name; }
        public String getId() { return id; }
    }
}
