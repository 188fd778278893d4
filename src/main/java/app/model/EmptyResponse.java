/*
 * Adds no fields, so it carries only what BaseResponse holds.
 */
package app.model;

public class EmptyResponse extends BaseResponse
{
}
