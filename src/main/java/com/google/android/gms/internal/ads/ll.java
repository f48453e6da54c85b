/*
 * Immutable record of a text, a value, a JSON object, a flag and the source's e, read once at
 * construction; the fifth argument is dropped. Getters don't follow field letters: b() gives the
 * source's e, d() gives the JSON.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class ll
{
  private final JSONObject b;
  private final String d;
  private final String c;
  private final String a;
  private final boolean e;

  public ll(String text, qh0 source, String value, JSONObject json, boolean unused, boolean flag)
  {
    this.d = source.e;
    this.b = json;
    this.c = text;
    this.a = value;
    this.e = flag;
  }
  
  public final String a()
  {
    return this.a;
  }

  public final String b()
  {
    return this.d;
  }
  
  public final String c()
  {
    return this.c;
  }
  
  public final JSONObject d()
  {
    return this.b;
  }
  
  public final boolean e()
  {
    return this.e;
  }
}
