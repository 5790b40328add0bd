package com.zennerix.foundation.config.advert.facade.service;

public interface ThirdpartyAdvertCallbackService {

    /**
     * The exception detail arrives as plain text, not as a Throwable.
     */
    void active(String userIdentification, Long asId, String exception);
}
