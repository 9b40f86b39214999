// Stand-in for the Facebook SDK's com.facebook.GraphResponse (the app reads none of its members).
package com.facebook;

public final class GraphResponse {
}
