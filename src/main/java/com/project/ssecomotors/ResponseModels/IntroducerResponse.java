package com.project.ssecomotors.ResponseModels;

/**
 * Reply of the sponsor lookup: the sponsor's name.
 */
public class IntroducerResponse {

    private boolean error;
    private String intro_name;

    public boolean isError() { return error; }
    public String getIntro_name() { return intro_name; }
}
