// Stand-in for the User Messaging Platform SDK's internal class zzaj (renamed); only what the project's files use.
package com.google.android.gms.internal.consent_sdk;

public class zzaj {
}
