#!/usr/bin/env bash
# The README's test command (mvn -B test) run under a lock, so that two callers on one machine don't share
# app/target at once. Prints the tail of the log; the whole log is in app/target/check.log.
cd "$(dirname "$0")/.."
exec 9>/tmp/wehealthnew-check.lock
flock 9
mkdir -p app/target
mvn -B test "$@" > /tmp/wehealthnew-check.log 2>&1; rc=$?
cp /tmp/wehealthnew-check.log app/target/check.log
grep -E '^\[ERROR\]|Tests run:|BUILD|ERROR:' app/target/check.log | head -80
exit $rc
