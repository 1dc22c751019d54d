// Stand-in for Zendesk's com.zendesk.service.ZendeskCallback (support-chat SDK, not served by any registry).
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
