// Stand-in for the User Messaging Platform SDK's internal class zzaz (renamed); only what the project's files use.
package com.google.android.gms.internal.consent_sdk;

public class zzaz {
}
