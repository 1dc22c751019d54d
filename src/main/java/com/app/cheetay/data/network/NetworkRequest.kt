/*
 * Empty open class, so other request types can extend it.
 */
package com.app.cheetay.data.network

open class NetworkRequest
