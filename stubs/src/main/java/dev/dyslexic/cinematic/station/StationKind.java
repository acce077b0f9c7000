package dev.dyslexic.cinematic.station;

// Stand-in for Cinematic's workstation kind: only the type is used.
public class StationKind {
}
