/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.quariren.mm.adapter;

public class CommentListAdapter
{
}
