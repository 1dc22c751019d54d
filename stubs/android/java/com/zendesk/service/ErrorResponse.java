// Stand-in for Zendesk's com.zendesk.service.ErrorResponse (support-chat SDK, not served by any registry).
package com.zendesk.service;

public interface ErrorResponse {
}
