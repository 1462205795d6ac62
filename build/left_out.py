#!/usr/bin/env python3
"""Brings build/left-out.txt up to date: `python3 build/left_out.py [--retry]`.

Compiles with Maven, adds each source file that fails to the list with its first error as the reason, and compiles
again until the build passes. With --retry it first takes every file off the list, so that files that compile now
come back into the build.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build/left-out.txt")
SRC = os.path.join(ROOT, "target/android/src") + "/"
ERROR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?(" + re.escape(SRC) + r"[^:\[]+\.(?:kt|java))[:\[ ]+(?:\(?[\d, ]+\)?\]?:? )?(.*)$")


def read():
    entries = {}
    for line in open(LIST, encoding="utf-8"):
        path, _, why = line.partition("#")
        if path.strip():
            entries[path.strip()] = why.strip()
    return entries


def write(entries):
    with open(LIST, "w", encoding="utf-8") as f:
        for path in sorted(entries):
            f.write(f"{path}  # {entries[path]}\n")


def source(link):
    root, rel = link[len(SRC):].split("/", 1)
    return {"src_main_java": "src/main/java", "stubs_java": "stubs/java"}[root] + "/" + rel


def main():
    entries = {} if "--retry" in sys.argv else read()
    write(entries)
    while True:
        run = subprocess.run(["mvn", "-o", "-B", "compile"], cwd=ROOT, capture_output=True, text=True)
        failed = {}
        lines = run.stdout.splitlines()
        for i, line in enumerate(lines):
            m = ERROR.match(line)
            if m and not m.group(1).startswith(SRC + "r/"):
                why = m.group(2).strip()
                if why == "cannot find symbol" and i + 1 < len(lines):
                    why += ": " + lines[i + 1].split("symbol:", 1)[-1].strip()
                failed.setdefault(source(m.group(1)), why[:100])
        if not failed:
            if run.returncode:
                sys.exit(run.stdout[-3000:])
            return
        print(f"{len(failed)} files fail, {len(entries) + len(failed)} left out", flush=True)
        entries.update(failed)
        write(entries)


if __name__ == "__main__":
    main()
