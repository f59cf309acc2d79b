// Stand-in for the Tencent open SDK's com.tencent.tauth.Tencent: the app only declares a field of this type.
package com.tencent.tauth;

/**
 * Has no members, unlike the Tencent open SDK class.
 */
public class Tencent {
}
