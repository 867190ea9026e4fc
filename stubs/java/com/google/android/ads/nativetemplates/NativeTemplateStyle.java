// Stand-in for Google's native templates (not the real library): a style with no settings.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
