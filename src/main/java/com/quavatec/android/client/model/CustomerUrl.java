/*
 * Response holder that adds one customer service URL string to the errorCode and alert it inherits
 * from Error.
 */
package com.quavatec.android.client.model;

public class CustomerUrl extends Error {

    private String customerServiceUrl;

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public void setCustomerServiceUrl(String customerServiceUrl) {
        this.customerServiceUrl = customerServiceUrl;
    }
}
